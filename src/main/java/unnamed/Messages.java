package unnamed;

/** The read texts under the name that ChoicePanel uses: StringTable's statics. */
public abstract class Messages extends StringTable {
}
