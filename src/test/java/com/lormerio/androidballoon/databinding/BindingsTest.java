/*
 * Finds every generated binding class by listing the databinding source folder, inflates each with
 * the inflater of a Robolectric activity, and checks each public field by reflection. A field's
 * view must have a resource entry name that camel turns into the field's name, and the root must
 * find that same view by its id. For each non-root view, the id is cleared and bind must then
 * throw with a message naming the missing resource; the id is put back before the next field.
 */
package com.lormerio.androidballoon.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Every binding in databinding/ inflates its layout's views; bind() names a missing one. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsViewsAndNamesAMissingOne() throws Exception {
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        Resources res = inflater.getContext().getResources();
        // The path is relative to the working directory, and dropping ".java" from each file name
        // gives the class name.
        String[] files = new File("src/main/java/com/lormerio/androidballoon/databinding").list();
        for (String file : files) {
            Class<?> c = Class.forName(getClass().getPackage().getName() + "." + file.replace(".java", ""));
            Object b = c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = ((ViewBinding) b).getRoot();
            Method bind = c.getMethod("bind", View.class);
            for (Field f : c.getFields()) {
                Object v = f.get(b);
                // A field for an included layout holds a nested binding, whose root view carries
                // the id.
                View view = v instanceof ViewBinding ? ((ViewBinding) v).getRoot() : (View) v;
                int id = view.getId();
                // the field holds the view of the id its name says
                assertEquals(file, f.getName(), camel(res.getResourceEntryName(id)));
                assertSame(file, view, root.findViewById(id));
                if (view == root) {
                    continue; // a root with an id is the binding's own view, never missing
                }
                view.setId(View.NO_ID);
                try {
                    bind.invoke(null, root);
                    fail(file + " binds without " + f.getName());
                } catch (InvocationTargetException e) {
                    assertEquals("Missing required view with ID: " + res.getResourceName(id), e.getCause().getMessage());
                }
                // Putting the id back keeps later fields' bind calls from failing on this view
                // instead of their own.
                view.setId(id);
            }
        }
    }

    /**
     * Splits on underscores and upper-cases the first letter of each later part, so loading_title
     * becomes loadingTitle.
     */
    static String camel(String name) {
        StringBuilder s = new StringBuilder();
        for (String part : name.split("_")) {
            s.append(s.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return s.toString();
    }
}
