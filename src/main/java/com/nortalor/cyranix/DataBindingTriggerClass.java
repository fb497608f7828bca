package com.nortalor.cyranix;

/**
 * Empty class that triggers data binding code generation.
 */
public class DataBindingTriggerClass {}
