/*
 * Mutable public holder that groups an input EditText with its mention blocks, conversation type,
 * target id and key.
 */
package cn.com.evsano.im.session.mention;

import android.widget.EditText;

import java.util.List;

public class MentionInstance {
    public EditText inputEditText;
    public List<MentionBlock> mentionBlocks;
    public int conversationType;
    public String targetId;
    public String key;
}
