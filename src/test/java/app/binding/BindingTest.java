package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.planet_digital.tv.R;
import com.zalvavan.genericadapter.DataBinderMapperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import placeholder.PlaceholderBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void mapperBindsOnlyAValidPlaceholderTag() {
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.placeholder, null, false, null) instanceof PlaceholderBindingImpl);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new FrameLayout(RuntimeEnvironment.getApplication());
        view.setTag("layout/other_0");
        assertEquals("The tag for placeholder is invalid. Received: layout/other_0",
                assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.placeholder)).getMessage());
        assertNull(mapper.getDataBinder(null, view, 0));
        assertEquals(R.layout.placeholder, mapper.getLayoutId("layout/placeholder_0"));
        assertEquals(0, mapper.getLayoutId("layout/other_0"));
    }
}
