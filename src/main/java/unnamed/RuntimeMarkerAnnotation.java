package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 表示一个在运行时保留的标记注解。*/
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarkerAnnotation { }
