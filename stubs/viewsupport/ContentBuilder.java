// Stand-in for AndroidX core's builder of the content that a view receives.
package viewsupport;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
	void setLinkUri(Uri linkUri);
	void setExtras(Bundle extras);
	Object build();
}
