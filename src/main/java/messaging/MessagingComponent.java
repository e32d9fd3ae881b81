/*
 * Exposes the handler that receives push message data and new tokens from the messaging service.
 */
package messaging;

import app.work.ResultSink;

public interface MessagingComponent {
    ResultSink getMessageHandler();
}
