/*
 * Inflates every view binding class found as source in the binding folder, using an inflater
 * themed with AppTheme. Class names come from the file names, and each class's static
 * inflate(LayoutInflater) is called by reflection. A failing binding is recorded with the
 * innermost cause of its exception, so one broken layout does not hide the others. The test fails
 * once at the end, listing every failure.
 */
package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import com.norterio.fantasyspin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every layout inflates through its binding class, which finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Resolved against the test run's working directory. If the folder is not there, list
        // returns null and the assertion below fails.
        File dir = new File("src/main/java/app/ui/binding");
        String[] names = dir.list((d, n) -> n.endsWith("Binding.java"));
        assertTrue("no binding classes in " + dir.getAbsolutePath(), names != null && names.length > 0);
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            // Drops the extension, so XBinding.java becomes app.ui.binding.XBinding.
            String cls = "app.ui.binding." + name.substring(0, name.length() - ".java".length());
            try {
                Method inflate = Class.forName(cls).getMethod("inflate", LayoutInflater.class);
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                if (binding.getRoot() == null) failures.add(cls + ": no root");
            } catch (InvocationTargetException e) {
                // Follows the chain to the innermost cause, stopping at a cause that refers to
                // itself. This way the report shows the underlying inflate error rather than the
                // reflection wrapper.
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getCause() != cause) cause = cause.getCause();
                failures.add(cls + ": " + cause);
            } catch (ReflectiveOperationException e) {
                // Catches a missing class, a missing inflate method, or one that cannot be
                // invoked.
                failures.add(cls + ": " + e);
            }
        }
        // Reports every failure together, with the failure count out of the total.
        assertTrue(failures.size() + " of " + names.length + " bindings fail:\n"
                + String.join("\n", failures), failures.isEmpty());
    }
}
