// Stand-in for the VPN SDK's pop query row: a pop joined with the number of servers in it.
package app.vpn.sdk.db.query.join;

import app.vpn.sdk.entity.Pop;

public class PopJoin {
    private final Pop pop;
    private final int serverCount;

    public PopJoin(Pop pop, int serverCount) {
        this.pop = pop;
        this.serverCount = serverCount;
    }

    public Pop getPop() {
        return pop;
    }

    public int getServerCount() {
        return serverCount;
    }
}
