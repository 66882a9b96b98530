/*
 * Wraps a list of options; the constructor keeps the given list itself, and the getter returns
 * that same list.
 */
package presentation;

import java.util.List;

import optionmodel.Option;

/**
 * The options a service class offers.
 */
public class ServiceOptionsInfo {
    public final List<Option> options;

    public ServiceOptionsInfo(List<Option> options) {
        this.options = options;
    }

    public List<Option> getOptions() {
        return options;
    }
}
