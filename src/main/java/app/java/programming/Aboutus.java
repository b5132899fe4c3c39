/*
 * Shows a fixed about screen: on creation it inflates the aboutus layout and fills its description
 * TextView with HTML-formatted text.
 */
package app.java.programming;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class Aboutus extends android.support.v7.a.u
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus);
        TextView appDetails=(TextView)findViewById(R.id.app_desc);
        // Html.fromHtml turns the <b> and <br/> tags into styled text, so the words show in bold
        // and the paragraphs are split by blank lines instead of showing raw markup.
        appDetails.setText(Html.fromHtml("<b>#1 Application for Java</font></b><br/><br/>" +
                "No need to carry books for Java programming.<br/>" +
                "This app enables you to carry basic  <b>Tutorial</b> in your android.<br/>" +
                "It contains about <b>100 programs</b>, many <b>Exam Questions</b> and <b>Test</b> also.<br/> " +
                "This app has a very simple user interface and the contents can be " +
                "easily understood by the users.<br/>" +
                "This will definitely help u for preparing for interviews, tests and in many more ways.<br/> " +
                "Wherever and whenever you require any information about Java you are just a click away.....<br/><br/>" +
                "All the best....."));
    }
}
