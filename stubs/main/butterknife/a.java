package butterknife;

import java.lang.annotation.*;

/** Stand-in for the view-binding annotation: the field gets the view with id a(). */
@Retention(RetentionPolicy.RUNTIME)
public @interface a {
    int a();
}
