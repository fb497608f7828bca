/*
 * An empty public class with no fields, methods or behavior.
 */
package com.nortalor.cyranix.fcm;

public class CyranixInstanceIDService {
}
