/* Stand-in for the push SDK's rich inbox screen (not served): lists the stored messages' subjects. */
package co.ralbevio.mobile.push.sdk.plugin.inbox;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;

public class RichInboxActivity extends AppCompatActivity {
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        setContentView(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<String> subjects = new ArrayList<>();
        InboxMessageStore.MessageCursor cursor = InboxMessageStore.getInstance(this).getMessages();
        while (cursor.moveToNext()) subjects.add(cursor.getRichContent().subject);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, subjects));
    }
}
