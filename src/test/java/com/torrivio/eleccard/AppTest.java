package com.torrivio.eleccard;

import android.support.v4.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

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
    public void closeScreens() throws ReflectiveOperationException {
        AppHost.closeAll();
        // FileProvider keeps the roots it read for the process, but each test has its own storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
