package com.torrivio.eleccard;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eleccard.backend.Backend;

/** Base of the jobs' tests: the app in its host against a fresh backend replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final Backend BACKEND = AppHost.backend();

    @Before
    public void freshBackend() {
        BACKEND.reset();
    }

    @After
    public void closeScreens() {
        AppHost.closeAll();
    }
}
