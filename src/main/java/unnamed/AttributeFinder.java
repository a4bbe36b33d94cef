package unnamed;

public interface AttributeFinder {

    BindingSource<?> find(int id, String key);
}
