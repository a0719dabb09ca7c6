// Stand-in for the ad SDK's app alert message under the name its alert code uses (app.data.AppAlert).
package proto;

import app.data.AppAlert;

public class Alert extends AppAlert {
}
