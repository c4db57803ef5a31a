/*
 * Reuses the whole home screen and only presets sectionId to "1" in its constructor, before any
 * lifecycle method runs.
 */
package app.section;

import app.home.HomeFragment;

/**
 * The catch-up section: the home screen's category and sort spinners over the channels that offer
 * catch-up (channels filter 1).
 */
public class SectionFragment extends HomeFragment {

    public SectionFragment() {
        sectionId = "1";
    }
}
