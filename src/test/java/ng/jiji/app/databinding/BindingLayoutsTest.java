/*
 * Finds the generated view binding classes by listing the compiled class files, loads each one by
 * name, and calls its static inflate through reflection. An exception thrown inside inflate is
 * recorded rather than thrown, so one run reports every broken layout at once.
 */
package ng.jiji.app.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import ng.jiji.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every binding class in the build inflates its own layout (through its static inflate) and binds
 * it: a layout that lacks one of the class's ids, or holds it with another view type, fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        // A TreeSet keeps the names sorted, so failures are reported in a stable order.
        TreeSet<String> names = new TreeSet<>();
        // The path is relative to the working directory. listFiles returns null when the directory
        // is absent, which leaves the set empty and trips the assertion below.
        File[] files = new File("target/classes/ng/jiji/app/databinding").listFiles();
        if (files != null) {
            for (File f : files) {
                String n = f.getName();
                // "$" marks nested classes, so only top-level classes whose names end in Binding
                // are kept.
                if (n.endsWith("Binding.class") && !n.contains("$")) {
                    // Strips the extension, so "ItemRowBinding.class" becomes "ItemRowBinding".
                    names.add(n.substring(0, n.length() - ".class".length()));
                }
            }
        }
        assertFalse("no binding class in target/classes", names.isEmpty());

        // Wrapped in the app theme so that theme attributes used by the layouts resolve.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> c = Class.forName("ng.jiji.app.databinding." + name);
            try {
                Object binding;
                // The one-argument inflate is tried first. A class without it only offers the
                // (inflater, parent) form.
                Method detached = find(c, LayoutInflater.class);
                if (detached != null) {
                    binding = detached.invoke(null, inflater);
                } else {
                    // a <merge> layout: its children go straight into the parent it is given
                    binding = find(c, LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(context));
                }
                if (((ViewBinding) binding).getRoot() == null) {
                    failures.add(name + ": no root");
                }
            } catch (InvocationTargetException e) {
                // The cause is the real inflate or bind error, and its toString gives its type and
                // message.
                Throwable cause = e.getCause();
                failures.add(name + ": " + cause);
            }
        }
        // The message gives the failure count out of the total and lists each failure on its own
        // line.
        assertTrue(failures.size() + " of " + names.size() + " bindings fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /**
     * getMethod finds only a public inflate with exactly these parameter types. When the class has
     * none, the method returns null instead of throwing.
     */
    private static Method find(Class<?> c, Class<?>... params) {
        try {
            return c.getMethod("inflate", params);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
