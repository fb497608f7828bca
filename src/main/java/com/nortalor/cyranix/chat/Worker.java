/*
 * Subclass of Ejabberd that adds no members, so it has only what Ejabberd has.
 */
package com.nortalor.cyranix.chat;

public class Worker extends Ejabberd{

}
