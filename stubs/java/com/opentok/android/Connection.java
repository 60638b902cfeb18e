// Stand-in for an OpenTok connection (one participant in a session), as the stand-in server reports it.
package com.opentok.android;

import java.util.Date;

public class Connection {

    private final String connectionId;
    private final Date creationTime;

    Connection(String connectionId, Date creationTime) {
        this.connectionId = connectionId;
        this.creationTime = creationTime;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public Date getCreationTime() {
        return creationTime;
    }
}
