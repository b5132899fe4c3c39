/*
 * Shows the references asset as formatted HTML under a fixed "References" title, reading it once
 * in onCreate.
 */
package app.java.programming;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;

public class References extends android.support.v7.a.u {
    TextView titleText;
    TextView descText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_display);

        titleText = (TextView) findViewById(R.id.title_tv);
        descText = (TextView) findViewById(R.id.desc_tv);

        try{
            titleText.setText("References");

            InputStream is = getAssets().open("references.html");

            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // convert byte to string
            String str = new String(buffer);
            // new String uses the platform default charset before the HTML is rendered.
            descText.setText(Html.fromHtml(str));
        }catch (Exception e){
            // If any step fails, the description stays empty and only a stack trace is printed.
            e.printStackTrace();
        }
    }
}
