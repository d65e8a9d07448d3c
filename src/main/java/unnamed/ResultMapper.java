package unnamed;

public interface ResultMapper {
    AsyncResult map(Object result);
}
