/*
 * Robolectric checks, against the test application context, of CommonUtils' colour and icon
 * lookups by section name and of the app version.
 */
package com.privatra.abdulaziz.interviewquestions.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.privatra.abdulaziz.interviewquestions.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Resolves a colour resource to the int that fetchSectionColor is compared with.
     */
    private int color(int id) {
        return context.getResources().getColor(id);
    }

    private int iconOf(String sectionName) {
        // getCreatedFromResId tells which drawable resource the returned Drawable was made from.
        return shadowOf(CommonUtils.fetchSectionIcon(context, sectionName)).getCreatedFromResId();
    }

    @Test
    public void sectionColorsMatchTheWholeNameInAnyCaseAndUnknownNamesGetZero() {
        // "css" and "CSS3" map to different colours, and matching ignores case.
        assertEquals(color(R.color.colorCss), CommonUtils.fetchSectionColor(context, "css"));
        assertEquals(color(R.color.colorCss3), CommonUtils.fetchSectionColor(context, "CSS3"));
        assertEquals(color(R.color.colorJavaScript), CommonUtils.fetchSectionColor(context, "JAVASCRIPT"));
        // A prefix such as "Jav" does not match Java and gives 0, which as a colour int is fully
        // transparent.
        assertEquals(0, CommonUtils.fetchSectionColor(context, "Jav"));
    }

    @Test
    public void sectionIconsMatchByNameAndUnknownNamesGetTheJavaIcon() {
        assertEquals(R.drawable.ic_cplus, iconOf("cplusplus"));
        // An unknown name such as Kotlin falls back to the Java icon.
        assertEquals(R.drawable.ic_java, iconOf("Kotlin"));
    }

    @Test
    public void appVersionIsTheManifestsVersionName() {
        // The version name comes from the manifest.
        assertEquals("1.0", CommonUtils.fetchAppVersion(context));
    }
}
