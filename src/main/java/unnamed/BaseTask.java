package unnamed;

abstract class BaseTask<T> {
}
