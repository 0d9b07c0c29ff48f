/*
 * Reads the app's Java sources under src/main/java as plain text and checks them against the real
 * layouts by inflating them in Robolectric. The binder test loads each generated $$ViewBinder,
 * then tries the layouts named in its outer class's source in order, and the first layout that
 * binds without throwing ends the search. The cast test resolves each cast type to a class and
 * looks the id up in every layout its file names, inflating each layout at most once through the
 * roots cache. Both tests collect problems in faults and assert on the whole list at the end. Each
 * also requires more than 100 binders or checks, so a scan that finds nothing fails instead of
 * passing.
 */
package com.sylevo.cp365.ui;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sylevo.cp365.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import butterknife.ButterKnife;

/**
 * Checks the layouts against the code that looks their views up, as read from the sources: each
 * {@code $$ViewBinder} must bind one of the layouts its class names (every view it requires there,
 * of its field's type), and each view that code casts from {@code findViewById} must have that type
 * in the layouts of its file.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * The path is relative to the working directory, so the tests must run from the module root.
     */
    private static final Path SOURCES = Paths.get("src/main/java");
    /**
     * The lookbehind skips qualified names such as android.R.layout.x, so only the app's own
     * layouts are taken. Whitespace after the dot is allowed.
     */
    private static final Pattern LAYOUT = Pattern.compile("(?<!\\.)R\\.layout\\.\\s*(\\w+)");
    /** "(Type) x.findViewById(R.id.id)" or "Type name = x.findViewById(R.id.id)". */
    private static final Pattern CAST = Pattern.compile("(?:\\(\\s*([A-Z][\\w.]*)\\s*\\)|\\b([A-Z]\\w*)\\s+\\w+\\s*=)"
            + "\\s*[\\w.()]*findViewById\\(\\s*R\\.id\\.(\\w+)\\s*\\)");

    /**
     * The AppCompat theme supplies the theme attributes and AppCompat widgets that layouts may
     * need in order to inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
    /**
     * Shared by the helper methods and both tests. JUnit makes a new instance per test, so each
     * test starts with an empty list.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    @SuppressWarnings("unchecked")
    public void everyBinderBindsALayoutOfItsClass() throws Exception {
        // The theUnsafe singleton is read by reflection. Its allocateInstance at the bind call
        // creates target objects without running any constructor, so binding does not depend on
        // the target class being constructible here.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        List<Path> binders = sources(true);
        for (Path file : binders) {
            // For example, com/x/A$B$$ViewBinder.java becomes com.x.A$B, the class the binder
            // fills.
            String target = SOURCES.relativize(file).toString().replace('/', '.').replace("$$ViewBinder.java", "");
            // Splitting on $ maps a nested class such as com.x.A$B to its outer source file
            // com/x/A.java, whose layouts are the candidates.
            Set<String> layouts = layoutsOf(read(SOURCES.resolve(target.split("\\$")[0].replace('.', '/') + ".java")));
            ButterKnife.ViewBinder<Object> binder =
                    (ButterKnife.ViewBinder<Object>) Class.forName(target + "$$ViewBinder").newInstance();
            List<String> tried = new ArrayList<>();
            for (String layout : layouts) {
                try {
                    // A required view that is missing from the layout, or has the wrong type,
                    // makes bind throw. The message is recorded and the next layout is tried.
                    binder.bind(ButterKnife.Finder.VIEW, unsafe.allocateInstance(Class.forName(target)), inflate(layout));
                    // A null tried list marks that a layout bound, which the check after the loop
                    // relies on.
                    tried = null;
                    break;
                } catch (Throwable e) {
                    tried.add(layout + ": " + e);
                }
            }
            // A class that names no layout is not counted as a fault.
            if (tried != null && !layouts.isEmpty()) {
                faults.add(target + " binds none of " + tried);
            }
        }
        assertTrue("no binder found", binders.size() > 100);
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }

    @Test
    public void viewsCastFromFindViewByIdHaveThatType() throws Exception {
        Map<String, View> roots = new HashMap<>();
        int checked = 0;
        for (Path file : sources(false)) {
            String source = read(file);
            Matcher cast = CAST.matcher(source);
            while (cast.find()) {
                Class<?> type = typeOf(cast.group(1) != null ? cast.group(1) : cast.group(2), source, file);
                // An id missing from R.id throws NoSuchFieldException and fails the test at once,
                // instead of adding a fault.
                int id = R.id.class.getField(cast.group(3)).getInt(null);
                for (String layout : layoutsOf(source)) {
                    // containsKey is used because a layout that failed to inflate is cached as
                    // null, so its fault is added only once.
                    View root = roots.containsKey(layout) ? roots.get(layout) : inflateOrFault(layout, roots);
                    // A null view, meaning the id is absent from this layout, is skipped. Only a
                    // present view of another type counts.
                    View view = root == null ? null : root.findViewById(id);
                    checked++;
                    if (view != null && !type.isInstance(view)) {
                        faults.add(file.getFileName() + ": " + cast.group(3) + " in " + layout + " is "
                                + view.getClass().getName() + ", not " + type.getName());
                    }
                }
            }
        }
        assertTrue("no cast found", checked > 100);
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }

    private View inflateOrFault(String layout, Map<String, View> roots) {
        View root = null;
        try {
            root = inflate(layout);
        } catch (Throwable e) {
            faults.add(layout + " does not inflate: " + e);
        }
        roots.put(layout, root);
        return root;
    }

    private View inflate(String layout) throws ReflectiveOperationException {
        // Passing a parent with attachToRoot false lets the root's layout params resolve without
        // attaching the view.
        return inflater.inflate(R.layout.class.getField(layout).getInt(null), new FrameLayout(inflater.getContext()), false);
    }

    /** The class a source file means by a simple or full name: its imports, its package, then android's. */
    private static Class<?> typeOf(String name, String source, Path file) throws ClassNotFoundException {
        // Candidates are tried in order: the explicit import, the file's own package, the name as
        // written (which resolves fully qualified names), then android.widget, android.view and
        // android.webkit. The first class that loads wins. For example, an unimported TextView
        // fails the package candidate and the bare name, then loads as android.widget.TextView.
        Matcher imported = Pattern.compile("import\\s+([\\w.]+\\." + Pattern.quote(name) + ");").matcher(source);
        List<String> candidates = new ArrayList<>();
        if (imported.find()) {
            candidates.add(imported.group(1));
        }
        candidates.add(SOURCES.relativize(file.getParent()).toString().replace('/', '.') + "." + name);
        for (String prefix : new String[] {"", "android.widget.", "android.view.", "android.webkit."}) {
            candidates.add(prefix + name);
        }
        for (String candidate : candidates) {
            try {
                return Class.forName(candidate);
            } catch (ClassNotFoundException e) {
                // try the next
            }
        }
        throw new ClassNotFoundException(name + " in " + file);
    }

    private static Set<String> layoutsOf(String source) {
        Set<String> layouts = new LinkedHashSet<>();
        Matcher m = LAYOUT.matcher(source);
        while (m.find()) {
            layouts.add(m.group(1));
        }
        return layouts;
    }

    private static List<Path> sources(boolean binders) throws IOException {
        try (Stream<Path> files = Files.walk(SOURCES)) {
            // true selects only $$ViewBinder files and false all other Java files. Sorting keeps
            // the order and the messages stable between runs.
            return files.filter(f -> f.toString().endsWith(".java") && f.toString().endsWith("$$ViewBinder.java") == binders)
                    .sorted().collect(Collectors.toList());
        }
    }

    private static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }
}
