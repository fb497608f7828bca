package operation;

/* Enum val name string: User, Server
*/
public enum SourceType {
    /**
     * Whether an operation came from a local user write or from the server.
     */
    User,
    Server
}
