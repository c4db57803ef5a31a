/*
 * Robolectric tests of generated bindings, inflated with the app theme. The first test checks the
 * binder mapper: the placeholder layout yields PlaceholderBindingImpl, a view with the wrong tag
 * is rejected, an unknown layout gives null, and tags map back to layout ids. The second test
 * tracks which changes rebind a category row. The third checks that several layouts build their
 * bindings and that the channel and m3u rows show their fields.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.obrizo.tv.models.model.Channel;
import com.obrizo.tv.models.model.Epg;
import com.obrizo.tv.models.model.M3uList;
import com.obrizo.tv.models.model.TvChannelCategory;
import com.planet_digital.tv.R;
import com.zalvavan.genericadapter.DataBinderMapperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import placeholder.PlaceholderBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * The theme wrapper lets attributes in the layouts resolve as they do in the app.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void mapperBindsOnlyAValidPlaceholderTag() {
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.placeholder, null, false, null) instanceof PlaceholderBindingImpl);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new FrameLayout(RuntimeEnvironment.getApplication());
        view.setTag("layout/other_0");
        // A view tagged for another layout is rejected with an IllegalArgumentException naming the
        // received tag, rather than being bound as a placeholder.
        assertEquals("The tag for placeholder is invalid. Received: layout/other_0",
                assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.placeholder)).getMessage());
        // For layout id 0 the mapper returns null without checking the view's tag, even though
        // that tag fails the placeholder check above.
        assertNull(mapper.getDataBinder(null, view, 0));
        // A tag of the form layout/name_0 maps back to its layout id, and an unknown name gives 0.
        assertEquals(R.layout.placeholder, mapper.getLayoutId("layout/placeholder_0"));
        assertEquals(0, mapper.getLayoutId("layout/other_0"));
    }

    @Test
    public void categoryRowBindsNameAndFollowsItsCheckBox() {
        View root = inflater.inflate(R.layout.rv_categories_item, null);
        CategoryItemBinding binding = new CategoryItemBinding(null, root);
        TvChannelCategory category = new TvChannelCategory("Sport", android.R.drawable.star_off, 5L);
        // Only variable id 2 takes the category, so setVariable returns true for 2 and false for
        // 4.
        assertTrue(binding.setVariable(2, category));
        assertFalse(binding.setVariable(4, category));
        binding.executePendingBindings();
        assertEquals("Sport", binding.mboundView3.getText().toString());
        assertSame(binding, root.getTag(R.id.dataBinding));
        // The name is overwritten by hand so the test can detect whether the next rebind rewrites
        // it.
        binding.mboundView3.setText("edited");
        category.checkBoxChecked.set(true);
        binding.executePendingBindings();
        // only the icon follows the check box; the name waits for a new category
        assertTrue(binding.mboundView1.isActivated());
        assertEquals("edited", binding.mboundView3.getText().toString());
        binding.setVariable(2, new TvChannelCategory("News", android.R.drawable.star_off, 6L));
        binding.executePendingBindings();
        assertEquals("News", binding.mboundView3.getText().toString());
        // The icon is activated by hand, so a rebind triggered by the old category would show up
        // as a change to it.
        binding.mboundView1.setActivated(true);
        category.checkBoxChecked.set(false);
        binding.executePendingBindings();
        // the replaced category no longer rebinds the row
        assertTrue(binding.mboundView1.isActivated());
    }

    @Test
    public void layoutsFitTheirBindings() {
        // Bindings that are only constructed are checked just in that inflating and constructing
        // them does not throw.
        PlayerControlsBinding player = new PlayerControlsBinding(null, inflater.inflate(R.layout.exo_player_control_view, null));
        assertEquals(R.id.exo_progress, player.exoProgress.getId());
        new PinItemBinding(null, inflater.inflate(R.layout.pin_item, null));
        new StatusTextBinding(null, inflater.inflate(R.layout.status_text, null));
        ChannelItemBindingImpl channel = new ChannelItemBindingImpl(null, inflater.inflate(R.layout.rv_home_item, null));
        Channel item = new Channel();
        item.current_epg = new Epg();
        item.current_epg.start = "2024-05-01 10:00:00";
        item.current_epg.end = "2024-05-01 11:30:00";
        // The row shows the current programme's start and end as hours and minutes joined by " -
        // ", so starts at 10:00:00 and ends at 11:30:00 give "10:00 - 11:30" with the day dropped.
        channel.setVariable(2, item);
        channel.executePendingBindings();
        assertEquals("10:00 - 11:30", channel.mboundView5.getText().toString());
        assertEquals(R.id.txt_epg_description, channel.txtEpgDescription.getId());
        new ChannelCategoryItemBinding(null, inflater.inflate(R.layout.rv_add_internet_channel_category_item, null));
        M3uItemBinding m3u = new M3uItemBinding(null, inflater.inflate(R.layout.rv_m3u_item, null));
        M3uList list = new M3uList();
        list.name = "Sport";
        m3u.setVariable(2, list);
        m3u.executePendingBindings();
        assertEquals("Sport", m3u.nameView.getText().toString());
        // Setting isFavorite takes effect on the next executePendingBindings, which shows that the
        // row follows that observable after binding.
        list.isFavorite.set(true);
        m3u.executePendingBindings();
        assertEquals(View.VISIBLE, m3u.removeContainer.getVisibility());
    }
}
