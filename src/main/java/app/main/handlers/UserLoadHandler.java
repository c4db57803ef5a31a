/*
 * Holds a loosely typed holder and a boolean for two uses. b builds one x6.c_2.b_2 per entry of a
 * d6.e0_2 group. e saves a loaded User to preferences and pushes its fields into ChannelsViewModel
 * state.
 */
package app.main.handlers;

import app.network.AppPreferences;
import com.obrizo.tv.models.model.CategoryIds;
import com.obrizo.tv.models.model.User;

import java.util.Arrays;
import java.util.List;

public final class UserLoadHandler implements ae.b_2, x6.c_2.h_2.a_2 {

  public final Object holder;

  /**
   * In e, true makes the handler post userReloadedEvent after saving; in b it is passed to every
   * built entry.
   */
  public final boolean replacePlaylist;

  public UserLoadHandler(Object holder, boolean replacePlaylist) {
    this.holder = holder;
    this.replacePlaylist = replacePlaylist;
  }

  @Override
  public List b(int i, d6.e0_2 group, int[] supports) {
    x6.c_2.d parameters = (x6.c_2.d) this.holder;
    boolean replacePlaylist = this.replacePlaylist;
    a0.b_2.q(4, "initialCapacity");
    Object[] items = new Object[4];
    int index = 0;
    int length = 0;
    // supports must have at least group.p entries, or indexing throws.
    while (index < group.p) {
      x6.c_2.b_2 info = new x6.c_2.b_2(i, group, index, parameters, supports[index], replacePlaylist);
      int newLength = length + 1;
      // The array starts with 4 slots; for example, with group.p of 6, the fifth entry finds 4
      // slots, so it is copied to the size r9.r_2.b_2.a gives for 4 and 5.
      if (items.length < newLength) {
        items = Arrays.copyOf(
            items,
            r9.r_2.b_2.a(items.length, newLength));
      }
      items[length] = info;
      index++;
      length = newLength;
    }
    // Only the first length slots are passed on, so unused capacity is excluded.
    return r9.t_2.s(items, length);
  }

  @Override
  public void e(Object user) {
    ChannelsViewModel channelsViewModel = (ChannelsViewModel) this.holder;
    boolean replacePlaylist = this.replacePlaylist;
    User user1 = (User) user;
    AppPreferences userStoreExisting = channelsViewModel.repository.prefs;
    String string = user1.pincode;
    // Both writes use apply, so each saves asynchronously as its own separate edit.
    userStoreExisting.preferences.edit().putString("categories_pin", string).apply();
    userStoreExisting.preferences.edit().putString("user", userStoreExisting.gson.toJson(user1))
        .apply();

    CategoryIds categoryIds = new CategoryIds();
    // The user's locked_categories are wrapped in CategoryIds before they are saved.
    categoryIds.categoryIds = user1.locked_categories;
    channelsViewModel.repository.prefs.saveCategoryIds(categoryIds);
    channelsViewModel.userName.f(user1.username);
    channelsViewModel.userEmail.f(user1.email);
    channelsViewModel.expireDate.f(user1.expire_date_time);
    // The reload event fires only after preferences and fields are updated, so observers read the
    // new user.
    if (replacePlaylist) {
      channelsViewModel.userReloadedEvent.setValue(null);
    }
  }
}
