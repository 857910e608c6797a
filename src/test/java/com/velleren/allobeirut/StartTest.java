package com.velleren.allobeirut;

import static org.junit.Assert.assertTrue;

import com.velleren.allobeirut.ui.activity.main.MainActivity;
import com.velleren.allobeirut.ui.fragments.home.HomeFragment;

import org.junit.Test;

public class StartTest extends JobTest {

    @Test
    public void startShowsTheSectionChooser() {
        MainActivity activity = launch();
        System.out.println(texts(activity.getWindow().getDecorView()));
        assertTrue(shown(activity) instanceof HomeFragment);
    }
}
