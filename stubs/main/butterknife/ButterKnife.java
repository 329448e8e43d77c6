package butterknife;

import android.app.*;

import java.lang.reflect.*;

/** Stand-in for the view binder: sets each field marked with {@link a} to its view. */
public final class ButterKnife {
    public static void bind(Activity target) {
        for (Field field : target.getClass().getDeclaredFields()) {
            a bind = field.getAnnotation(a.class);
            try {
                if (bind != null) {
                    field.setAccessible(true);
                    field.set(target, target.findViewById(bind.a()));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
