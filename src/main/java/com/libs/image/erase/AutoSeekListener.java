package com.libs.image.erase;

/** The offset slider of the auto tool's panel; it sets the same offset. */
public class AutoSeekListener extends OffsetSeekListener {
    /**
     * Adds nothing to the parent; both sliders write the same offset field.
     */
    public AutoSeekListener(Editor_Erase editor) {
        super(editor);
    }
}
