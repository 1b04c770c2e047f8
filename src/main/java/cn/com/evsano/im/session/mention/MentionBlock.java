package cn.com.evsano.im.session.mention;

/** One mention (@name) in an input box: whom it names and where it stands in the text. */
public class MentionBlock {
    public String userId;
    public String name;
    public int start;
    public int end;
}
