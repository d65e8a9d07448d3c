package unnamed;

/** 表示一个标签注解。 */
public @interface MarkerAnnotation
{
}
