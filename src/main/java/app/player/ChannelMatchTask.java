/*
 * Runs one of two jobs as a Callable, chosen by mode. Mode 0 scores a query against every channel
 * name in the fragment's view model with a Jaro-Winkler style similarity rounded to two decimals.
 * It returns the best index passed through xd.n_2.d. Any other mode writes the bytes from the
 * checksum object's g() to a private app file named by the storage object's b, while holding the
 * storage's lock, and returns the checksum object. Exceptions in that branch leave unwrapped
 * through sneakyThrow.
 */
package app.player;

import android.content.Context;

import com.obrizo.tv.screens.player.PlayerFragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Callable;

import qb.h0_2;

public final class ChannelMatchTask implements Callable {
    public final int mode;
    public final Object source;
    public final Object data;

    public ChannelMatchTask(Object source, Object data, int mode) {
        this.mode = mode;
        this.source = source;
        this.data = data;
    }

    @Override
    public final Object call() throws IOException {
        switch (mode) {
            case 0: {
                PlayerFragment fragment = (PlayerFragment) this.source;
                String query = (String) this.data;

                // Picks the channel whose name is most similar to the query
                double highestScore = -1.0;
                // With an empty channel list this stays 0. Scores are never below 0 and start
                // above -1.0, so the first channel is always taken, and a later one replaces it
                // only with a strictly higher score.
                int bestIndex = 0;
                
                for (int i = 0; i < fragment.viewModel.channels.size(); i++) {
                    // Only the channel name is lowercased and stripped of spaces; the query is
                    // compared exactly as given.
                    String channelName = fragment.viewModel.channels.get(i).name.toLowerCase().replaceAll(" ", "");

                    // Jaro-Winkler similarity
                    double similarity = 0.0;
                    if (channelName != null && query != null) {
                        String shorter, longer;
                        if (channelName.length() > query.length()) {
                            longer = channelName; shorter = query;
                        } else {
                            longer = query; shorter = channelName;
                        }
                        
                        // matching characters within the match window
                        int s_len = shorter.length();
                        int l_len = longer.length();
                        // Characters match only within this window around the same position. A
                        // longer string of 8 characters gives a window of 3; lengths up to 3 give
                        // 0, so only same-position matches count.
                        int match_distance = Math.max(l_len / 2 - 1, 0);
                        int[] matches = new int[s_len];
                        Arrays.fill(matches, -1);
                        boolean[] l_flags = new boolean[l_len];
                        int m_count = 0;
                        
                        for (int k = 0; k < s_len; k++) {
                            char ch = shorter.charAt(k);
                            int start = Math.max(k - match_distance, 0);
                            int end = Math.min(k + match_distance + 1, l_len);
                            for (int l = start; l < end; l++) {
                                // Each character of the longer string can be claimed once. The
                                // first unclaimed equal character in the window wins.
                                if (!l_flags[l] && ch == longer.charAt(l)) {
                                    matches[k] = l; l_flags[l] = true; m_count++; break;
                                }
                            }
                        }
                        
                        char[] s_match = new char[m_count];
                        char[] l_match = new char[m_count];
                        for (int k = 0, l = 0; k < s_len; k++) if (matches[k] != -1) s_match[l++] = shorter.charAt(k);
                        // Both sequences keep the matched characters in string order. Positions
                        // where they differ are counted next and halved into transpositions at
                        // prm[1].
                        for (int k = 0, l = 0; k < l_len; k++) if (l_flags[k]) l_match[l++] = longer.charAt(k);
                        
                        int t_count = 0;
                        for (int k = 0; k < m_count; k++) if (s_match[k] != l_match[k]) t_count++;
                        
                        // common prefix length
                        int prefix = 0;
                        int n = s_len;
                        // The loop is bounded by the shorter length, so charAt stays in range for
                        // both strings.
                        for (int idx = 0; idx < n && channelName.charAt(idx) == query.charAt(idx); idx++) prefix++;
                        
                        int[] prm = {m_count, t_count / 2, prefix, l_len};
                        
                        if (prm[0] == 0) similarity = 0.0;
                        else {
                            // Example: channel "abc" against query "abd" gives 2 matches, 0
                            // transpositions and prefix 2. Jaro is (2/3 + 2/3 + 2/2) / 3 = 0.778.
                            // The prefix bonus is 0.222 * min(0.1, 1/3) * 2 = 0.044, so the
                            // rounded score is 0.82.
                            double jaro = (prm[0] / (double) channelName.length() + prm[0] / (double) query.length() + (prm[0] - prm[1]) / (double) prm[0]) / 3.0;
                            // Below 0.7 the prefix bonus is not applied.
                            if (jaro < 0.7) {
                                similarity = jaro;
                            } else {
                                similarity = jaro + (1.0 - jaro) * (Math.min(0.1, 1.0 / prm[3]) * prm[2]);
                            }
                            // Rounding to two decimals lets nearby scores tie, and a tie keeps the
                            // earlier index.
                            similarity = Math.round(similarity * 100.0) / 100.0;
                        }
                    }

                    double score = similarity;
                    if (score > highestScore) {
                        highestScore = score;
                        bestIndex = i;
                    }
                }
                return xd.n_2.d(bestIndex);
            }
            default:
                try {
                    h0_2 storage = (h0_2) this.source;
                    gc.a_2 checksum = (gc.a_2) this.data;
                    // The write runs inside the storage object's monitor, so writers that
                    // synchronize on the same object cannot interleave with it.
                    synchronized (storage) {
                        // MODE_PRIVATE replaces any existing content of the file instead of
                        // appending to it.
                        FileOutputStream fos = storage.a.openFileOutput(storage.b, Context.MODE_PRIVATE);
                        try {
                            fos.write(checksum.g());
                        } catch (Throwable th) {
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        fos.close();
                    }
                    return checksum;
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
        }
    }

    /**
     * The cast to T is erased at run time, so any throwable, checked ones included, is thrown
     * unchanged. The RuntimeException return type only lets callers write throw sneakyThrow(...);
     * the method never returns.
     */
    @SuppressWarnings({"unchecked", "TypeParameterUnusedInThrows"})
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
