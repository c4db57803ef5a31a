/*
 * Holds three loosely typed values, and each of its three interface methods casts them
 * differently. apply turns rows of a cursor over stored events into n4.m events and appends each
 * one, with its row id and transport context, to the supplied list. c builds a message from a
 * status looked up in a static map and passes its bytes to a listener. e applies the server's
 * reply to a favorite removal to ChannelsViewModel state.
 */
package app.main.handlers;

import android.database.Cursor;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Radio;
import com.obrizo.tv.models.model.TvChannel;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.obrizo.tv.models.response.ResponseAddFavorite;

import java.util.HashMap;
import java.util.List;

public final class EventRowMapper implements ae.b_2, u4.m.b_2, n8.f_2 {
  public final Object owner;
  public final Object payload;
  public final Object extra;

  public EventRowMapper(Object owner, Object payload, Object extra) {
    this.owner = owner;
    this.payload = payload;
    this.extra = extra;
  }

  @Override
  public Object apply(Object obj) {
    u4.m store = (u4.m) this.owner;
    List listEventPairs = (List) this.payload;
    n4.q_2 transportContext = (n4.q_2) this.extra;
    Cursor cursor = (Cursor) obj;

    // Column 0 is the event id, 1 to 3 go to the builder's f, e and g, 4 is the encoding name, 5
    // the inline payload, 6 an optional int, and 7 the inline flag.
    while (cursor.moveToNext()) {
      long l = cursor.getLong(0);
      // A nonzero column 7 means the payload bytes sit in column 5 of this row.
      boolean inline = cursor.getInt(7) != 0;
      n4.m.a_2 builder = n4.m.a();
      builder.f(cursor.getString(1));
      builder.e(cursor.getLong(2));
      builder.g(cursor.getLong(3));
      String encodingName = cursor.getString(4);
      // A null encoding name falls back to u4.m.u.
      k4.b_2 encoding = encodingName == null ? u4.m.u : new k4.b_2(encodingName);
      if (inline) {
        builder.d(new n4.l_2(encoding, cursor.getBlob(5)));
      } else {
        // A non-inline payload is read from event_payloads for this event id, ordered by
        // sequence_num, and the result is passed through u4.m.D0.
        builder.d(new n4.l_2(encoding, (byte[]) u4.m.D0(store.l().query(
            "event_payloads",
            new String[]{"bytes"},
            "event_id = ?",
            new String[]{String.valueOf(l)},
            null,
            null,
            "sequence_num"), c1.c_2.C)));
      }
      // Field b is set only when column 6 is not NULL, so a NULL leaves the builder's default.
      if (!cursor.isNull(6)) {
        ((n4.h_2.b_2) builder).b = Integer.valueOf(cursor.getInt(6));
      }
      n4.m event = builder.b();
      // Each cursor row adds exactly one entry, so the list grows by the number of rows read.
      listEventPairs.add(new u4.b_2(l, transportContext, event));
    }
    return null;
  }

  @Override
  public void c(Object obj) {
    qb.e0_2 handler = (qb.e0_2) this.owner;
    ub.i_2 input = (ub.i_2) this.payload;
    fb.q_2.a_2 key = (fb.q_2.a_2) this.extra;
    String value = (String) obj;
    qb.e0_2.b_2 listener = handler.a;
    // The status comes from the static map qb.e0_2.h keyed by the given key; an unmapped key
    // yields null.
    fb.i_2 status = (fb.i_2) ((HashMap) qb.e0_2.h).get(key);
    gc.v.a_2 builder = handler.a(input, value);
    builder.p();
    fb.a_2.z((fb.a_2) builder.q, status);
    // The built message is serialized, and those bytes are what the listener receives.
    byte[] bytes = ((fb.a_2) builder.n()).g();
    ((qb.a0_2) listener).a(bytes);
  }

  @Override
  public void e(Object obj) {
    ChannelsViewModel viewModel = (ChannelsViewModel) this.owner;
    Channel channel = (Channel) this.payload;
    TvChannelCategory category = (TvChannelCategory) this.extra;
    ResponseAddFavorite favorite = (ResponseAddFavorite) obj;
    boolean isRadio = channel instanceof Radio;
    // A radio is removed from radioList, from the live radioEvent list and announced through
    // removedRadioEvent only when currentSection.q is 4.
    if (isRadio && viewModel.currentSection.q == 4) {
      viewModel.radioList.remove(channel);
      viewModel.radioEvent.getValue().remove(channel);
      viewModel.removedRadioEvent.setValue(channel);
    } else {
      // In every other case, including radios outside section 4, the favorite flags are cleared on
      // the channel, and on the category when one is given.
      if (category != null) {
        category.is_added = false;
        category.checkBoxChecked.f(false);
      }
      channel.isFavorite.f(false);
      channel.favorite = false;
    }
    // When the selected category id is 2147483644, the message and refresh are skipped.
    if (viewModel.selectedCategory.id != 2147483644L) {
      viewModel.messageEvent.setValue(favorite.message);
      viewModel.refresh();
    }
    if (!isRadio) {
      // drop the removed item from the list cached under this id
      List<TvChannel> list = viewModel.channelsByCategory.get(2147483645L);
      if (list != null && !list.isEmpty()) {
        // The item in the response is removed, not the channel argument, so removal depends on
        // List.remove matching it by equals.
        list.remove(favorite.item);
        viewModel.channelsByCategory.put(2147483645L, list);
      }
    }
  }
}
