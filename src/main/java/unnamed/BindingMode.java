package unnamed;

public enum BindingMode {
    NoBinding, OneWay, TwoWay
}
