/*
 * Shows the three language video lists as swipeable pages. A FragmentPagerAdapter maps page 0 to
 * EnglishVideo, page 1 to HindiVideo and any other position to GujaratiVideo, and it takes both
 * its page count and its tab titles from TITLES, so the switch and the array must keep the same
 * order.
 */
package com.elrinix.sadvideostatus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.elrinix.sadvideostatus.Fregment.EnglishVideo;
import com.elrinix.sadvideostatus.Fregment.GujaratiVideo;
import com.elrinix.sadvideostatus.Fregment.HindiVideo;

/**
 * The video screen: one page per language list.
 */
public class Category extends AppCompatActivity {

    /**
     * Its length is the page count, so a fourth title without a fourth case would put
     * GujaratiVideo under that title.
     */
    private static final String[] TITLES = {"English", "Hindi", "Gujarati"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when it holds no fragment for the position
                // yet, so each call returns a new instance.
                switch (position) {
                    case 0:
                        return new EnglishVideo();
                    case 1:
                        return new HindiVideo();
                    default:
                        return new GujaratiVideo();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
    }
}
