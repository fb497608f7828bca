package operation;

/* Enum val name string: Overwrite, Merge, AckUserWrite, ListenComplete
*/
public enum OperationType {
    /**
     * Each operation subclass passes its own constant here to the base constructor.
     */
    Overwrite,
    Merge,
    AckUserWrite,
    ListenComplete
}
