package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// qualifies the lightweight executor
@Retention(RetentionPolicy.RUNTIME)
public @interface LightweightMarker {
}
