package butterknife;

import java.lang.annotation.*;

/** Stand-in for the view-binding annotation: ButterKnife.bind sets the field to the view whose id is a(). */
@Retention(RetentionPolicy.RUNTIME)
public @interface a {
    int a();
}
