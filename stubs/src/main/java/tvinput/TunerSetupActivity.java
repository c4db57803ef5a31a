// Stand-in for the tuner input's setup screen: scans the channels of stubs/data/tv_channels.json (or the folder
// in standin.data) into the TV provider and hands back the service list's path.
package tvinput;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

public class TunerSetupActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Path list = Paths.get(System.getProperty("standin.data", "stubs/data"), "tv_channels.json");
        try {
            String[] names = new Gson().fromJson(new String(Files.readAllBytes(list), StandardCharsets.UTF_8), String[].class);
            TunerInput.channels.clear();
            TunerInput.channels.addAll(Arrays.asList(names));
            setResult(RESULT_OK, new Intent().putExtra("service_list", list.toAbsolutePath().toString()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
