package unnamed;

/** The source file a type of Config's type description model was compiled from; no caller reads its members. */
public interface SourceFile {
}
