package unnamed;

/** The fields or methods of a type of Config's type description model; no caller reads its members. */
public interface MemberList {
}
