// Stand-in for Firebase's InstallationTokenResult (minified wb.h_2).
package wb;

public class h_2 {
}
