/*
 * Loads the user and then the category list, and keeps only the categories whose locked state is
 * the opposite of what the chosen action needs. It offers the kept categories by name; a pick
 * opens the PIN dialog, and a successful result from that dialog closes this popup with RESULT_OK.
 * The two requests are chained: the second starts from the first one's success handler, and an
 * error in either request closes the popup.
 */
package com.obrizo.tv.screens.parental_categories;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.model.User;
import com.obrizo.tv.screens.pin.PinPopActivity;
import com.planet_digital.tv.R;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.util.CampaignDispatcher;
import base.BaseActivity;

import rxutil.ResponseChains;

/**
 * Lists the categories to lock ("is_add" true: the unlocked ones) or to unlock (the locked ones).
 * A chosen category is locked or unlocked through the PIN dialog; with nothing to list the popup
 * tells so and closes.
 */
public class ParentalCategoriesPopActivity extends BaseActivity {
    /**
     * Request code that onActivityResult checks to recognise the PIN dialog's answer.
     */
    public static final int PIN_REQUEST = 1212;

    public final yd.b_2 disposables = new yd.b_2();
    /**
     * Read once from the intent, with true as the default, and used both for filtering and for
     * choosing the PIN mode.
     */
    public boolean isAdd;
    /**
     * Filled in the order the server returns; its positions match the ListView rows, and the click
     * handler relies on that.
     */
    public List<TvChannelCategory> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_parental_categories);
        isAdd = getIntent().getBooleanExtra("is_add", true);
        ((TextView) findViewById(R.id.parental_title)).setText(
                new androidx.lifecycle.ViewModelProvider(this).get(base.BaseViewModel.class).languageObservable.get().settings.submenu.parental);
        // The user is fetched first because its locked ids decide which categories get listed.
        ApiClient client = ApiClient.instance;
        disposables.a(ResponseChains.attach(client, 3, client.apiService.getUser(client.buildAuthHeader()))
                .i(ue.a_2.c).e(wd.b_2.a())
                .g(user -> loadCategories((User) user), error -> finish()));
    }

    public final void loadCategories(User user) {
        // A user without locked_categories counts as having none locked: lock mode then lists
        // every category, and unlock mode lists none, which leads to the empty case.
        List<Long> locked = user.locked_categories == null ? new ArrayList<>() : user.locked_categories;
        disposables.a(ApiClient.instance.getChannelCategoriesByName("").g(list -> {
            for (TvChannelCategory category : (List<TvChannelCategory>) list) {
                // Keeps a category when its locked state differs from isAdd. With categories 1, 4,
                // 7, 9 and locked ids [4, 9], lock mode keeps 1 and 7 and unlock mode keeps 4 and
                // 9. The long id is boxed to Long, the same type as the list's elements, so
                // contains compares by value.
                if (locked.contains(category.id) != isAdd) {
                    categories.add(category);
                }
            }
            // Runs once, after the whole list has been filtered.
            showCategories();
        }, error -> finish()));
    }

    public final void showCategories() {
        // Returns before any adapter or click listener is set, so the list view stays unwired.
        if (categories.isEmpty()) {
            new CampaignDispatcher(this, 7).onChanged(null);
            return;
        }
        List<String> names = new ArrayList<>();
        for (TvChannelCategory category : categories) {
            names.add(category.category_name);
        }
        ListView list = findViewById(R.id.category_list);
        // names is built in the same order as categories, so a row position indexes categories
        // directly.
        list.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_dropdown, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, PinPopActivity.class);
            // PIN dialog modes: 0 locks, 3 unlocks the category.
            intent.putExtra("type", isAdd ? 0 : 3);
            // Only the id of the picked category is passed on; the PIN dialog's mode decides
            // whether it is locked or unlocked.
            intent.putExtra("category_id", categories.get(position).id);
            startActivityForResult(intent, PIN_REQUEST);
        });
        list.requestFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as backing out of the PIN dialog, keeps this list open for
        // another pick.
        if (requestCode == PIN_REQUEST && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        disposables.d();
        super.onDestroy();
    }
}
