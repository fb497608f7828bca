/*
 * The type of DTTask.subAction: four public long fields, each zero until set.
 */
package com.nortalor.cyranix.rdb.dbModel;

public class DTSubAction
{
      public long action;
      public long modeOrMatchType;
      public long playerCount;
      public long bet;

      public DTSubAction() {
      }
}
