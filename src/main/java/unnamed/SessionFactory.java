package unnamed;

public interface SessionFactory extends
        Preparable {
    Session create(RequestTarget data);
}
