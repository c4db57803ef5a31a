/*
 * Drives ApiClient against the StandIn server under Robolectric. Each test first calls
 * StandIn.server() and builds a fresh client on the test application. A token is stored by writing
 * it straight into the client's preferences, and the client picks it up for the calls that follow.
 * The tests cover an open call, authenticated calls, a refused token, an expired token and a base
 * URL without a trailing slash.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obrizo.tv.dto.RequestChannels;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.response.ResponseInternetCategories;
import com.obrizo.tv.models.response.ResponseLanguages;
import com.obrizo.tv.models.response.ResponseM3uChannels;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServiceProvider;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    ApiClient client;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        client = new ApiClient(RuntimeEnvironment.getApplication());
    }

    void token(String token) {
        // apply writes to disk later but updates the in-memory preferences at once, so the very
        // next call already carries the token.
        client.prefs.preferences.edit().putString("access_token", token).apply();
    }

    @Test
    public void callsSucceedWithTheSavedToken() throws Throwable {
        // The languages call needs no token; it succeeds before any token is saved.
        ResponseLanguages languages = StandIn.await(client.getLanguages());
        assertEquals("en", languages.languages.get(0).code);
        token(StandIn.login("demo", "demo123"));
        ResponseInternetCategories internet = StandIn.await(client.getInternetCategories());
        assertFalse(internet.countries.isEmpty());
        RequestChannels request = new RequestChannels();
        request.category = "32";
        List<TvChannel> sports = StandIn.await(client.getChannels(request));
        assertEquals(2, sports.size());
        // This page request returns two entries and reports three pages in all.
        ResponseM3uChannels page = StandIn.await(client.getM3uChannels(2, 2, "2"));
        assertEquals(2, page.data.size());
        assertEquals(3, page.meta.last_page);
    }

    @Test
    public void refusedAndExpiredTokensFail() throws Throwable {
        token("not-a-token");
        Throwable refused = assertThrows(Throwable.class, () -> StandIn.await(client.getInternetCategories()));
        assertTrue(refused.getMessage(), refused.getMessage().contains("Unauthenticated"));
        // A token issued for the "expired" account fails with an error whose message is just
        // "440", not the "Unauthenticated" text seen above.
        token(StandIn.server().issueToken("expired"));
        Throwable expired = assertThrows(Throwable.class, () -> StandIn.await(client.getInternetCategories()));
        assertEquals("440", expired.getMessage());
    }

    @Test
    public void baseUrlMustEndInSlash() throws Exception {
        // Clearing the shared service makes the next ApiClient build it again from the changed
        // api.base_url property. With "api" and no trailing slash, that constructor throws.
        ApiServiceProvider.service = null;
        Application application = RuntimeEnvironment.getApplication();
        System.setProperty("api.base_url", StandIn.server().baseUrl() + "api");
        try {
            assertThrows(IllegalArgumentException.class, () -> new ApiClient(application));
        } finally {
            // Runs the same set-up as setUp once the property has been changed, whether or not the
            // assertion held.
            StandIn.server();
        }
    }
}
