package com.nortalor.cyranix.utils;

/**
 * Holds one InAppUpdateUtil fixed at construction and adds no behaviour.
 */
public final class InAppUpdateHolder {
    public final InAppUpdateUtil updateUtil;

    public InAppUpdateHolder(InAppUpdateUtil updateUtil) {
        this.updateUtil = updateUtil;
    }

}
