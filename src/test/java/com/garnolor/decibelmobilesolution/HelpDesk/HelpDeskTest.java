package com.garnolor.decibelmobilesolution.HelpDesk;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Raise a help-desk ticket, the ticket lists, a ticket's detail, reply and attachment download. */
public class HelpDeskTest extends Steps {
    /** Today as the ticket lists show a date ("10 Feb, 2026"): a ticket raised in the test is of today. */
    static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM, yyyy", Locale.ENGLISH));

    @Test
    public void raisesATicketWithCategoryAndAttachmentThenListsItAsOpen() throws Exception {
        String no = "" + server.store.nextIndex("tickets", "TicketIndex");
        MainActivity a = startLoggedIn();
        tile(a, "Help Desk");
        tap(a, "Generate Ticket");
        pick(a, R.id.category_container, "IT Support");
        pick(a, R.id.type_container, "Hardware");
        pick(a, R.id.item_container, "Laptop not starting");
        pick(a, R.id.client_container, "Garnolor Trading");
        type(a, R.id.reason_box, "Screen stays black");
        attach(a, R.id.select_file, "screen.jpg");
        click(a, R.id.post_btn);
        idleUntil("the new ticket on the server", () -> server.store.first("tickets", "TicketIndex", no) != null);
        JsonObject ticket = server.store.first("tickets", "TicketIndex", no);
        assertEquals("Screen stays black", ticket.get("Remarks").getAsString());
        assertEquals("111", ticket.get("ItemIndex").getAsString());
        assertEquals("screen.jpg", server.store.first("attachments", "DocumentID", ticket.get("DocumentID").getAsString()).get("DocumentName").getAsString());

        tap(a, "Open Tickets");
        waitFor(a, "Ticket No " + no);
        assertTrue(visibleText(a).contains("Laptop not starting"));
        assertTrue(visibleText(a).contains("Garnolor Trading - IT Team"));
        assertTrue(visibleText(a), visibleText(a).contains("Generated on " + TODAY));

        tap(a, "Laptop not starting"); // the raiser closes it (a new ticket in the Closed list)
        waitFor(a, "Ticket History");
        click(a, R.id.cb_close_ticket);
        type(a, R.id.reason_box, "Works again");
        click(a, R.id.post_btn);
        seeMessage(a, "Ticket No " + no + " has been closed");
        a.onBackPressed();
        idle();
        tap(a, "Closed Tickets");
        waitFor(a, "Ticket No " + no);
        String screen = visibleText(a);
        assertTrue(screen, screen.contains("Closed on 05 Jan, 2026") && screen.contains("Closed on " + TODAY)); // seeded ticket 1, entered 2026-01-05 10:00:00, and this one
    }

    /** Bilal raised the seeded open ticket 2 (entered 2026-02-10 09:30:00); the action before "on" is the last one posted. */
    @Test
    public void listsTheSeededOpenTicketToItsRaiser() {
        MainActivity a = startLoggedIn("bilal.ahmed@garnolor.example", "Bilal@123", "7315");
        tile(a, "Help Desk");
        tap(a, "Open Tickets");
        waitFor(a, "Ticket No 2");
        assertTrue(visibleText(a), visibleText(a).contains(" on 10 Feb, 2026"));
    }

    @Test
    public void listsClosedTicketsAndThePendingTicketsOfMyGroup() {
        MainActivity a = startLoggedIn();
        tile(a, "Help Desk");
        tap(a, "Closed Tickets");
        waitFor(a, "Ticket No 1");
        assertTrue(visibleText(a).contains("Mailbox full"));
        a.onBackPressed();
        idle();
        tap(a, "Pending Tickets");
        waitFor(a, "Ticket No. 2");
        assertTrue(visibleText(a).contains("Printer jam"));
        assertTrue(visibleText(a).contains("By: Bilal Ahmed"));
    }

    @Test
    public void repliesToAPendingTicketWithAPictureThenShowsItInTheHistoryAndFiles() throws Exception {
        int replies = server.store.where("ticketHistory", "TicketIndex", "2").size();
        MainActivity a = startLoggedIn();
        tile(a, "Help Desk");
        tap(a, "Pending Tickets");
        tap(a, "Printer jam");
        waitFor(a, "Ticket Summary");
        String screen = visibleText(a);
        assertTrue(screen, screen.contains("IT Support") && screen.contains("10 02, 2026")); // history entry of 2026-02-10, day month, year as the list shows dates
        pick(a, R.id.action_btn, "Reply");
        type(a, R.id.reason_box, "Roller replaced, please try again");
        attach(a, R.id.select_file, "roller.jpg");
        click(a, R.id.post_btn);
        idleUntil("the reply on the server", () -> server.store.where("ticketHistory", "TicketIndex", "2").size() == replies + 1);
        JsonObject reply = server.store.where("ticketHistory", "TicketIndex", "2").get(replies);
        assertEquals("Reply", reply.get("ActionName").getAsString());
        assertEquals("In Progress", reply.get("StatusDesc").getAsString());

        tap(a, "Printer jam");
        waitFor(a, "Roller replaced, please try again");
        tap(a, "Attachment");
        waitFor(a, "roller.jpg");
        JsonObject held = server.store.first("attachments", "DocumentName", "roller.jpg");
        tap(a, "roller.jpg");
        assertEquals(held.get("Content").getAsString(), downloaded("roller.jpg")); // the uploaded bytes

        a.onBackPressed();
        idle();
        tap(a, "Attachment");
        waitFor(a, "roller.jpg");
        server.store.remove("attachments", held); // a file the server no longer holds: HTTP 404, reported as failed
        ShadowChoreographer.setPaused(true); // frames keep to the test's clock: the row's 4 s fade on the tap would outlast the message
        tap(a, "roller.jpg");
        seeMessage(a, "Download failed");
    }

    /** The client is optional on the form (its default "0"): a ticket without one is raised and listed. */
    @Test
    public void aTicketNeedsEveryChoiceButTheClientAndAReplyNeedsRemarks() {
        int tickets = server.store.all("tickets").size(), replies = server.store.where("ticketHistory", "TicketIndex", "2").size();
        String no = "" + server.store.nextIndex("tickets", "TicketIndex");
        MainActivity a = startLoggedIn();
        tile(a, "Help Desk");
        tap(a, "Generate Ticket");
        pick(a, R.id.category_container, "HR Services");
        click(a, R.id.post_btn);
        seeMessage(a, mandatory());
        assertEquals(tickets, server.store.all("tickets").size());
        pick(a, R.id.type_container, "Letters");
        pick(a, R.id.item_container, "Experience letter");
        type(a, R.id.reason_box, "For a visa application");
        for (int i = 0; i < 16; i++) idle(); // the form ignores a tap within 1.5 s of the last
        click(a, R.id.post_btn);
        seeMessage(a, "Ticket No " + no + " has been generated");
        assertEquals("0", server.store.first("tickets", "TicketIndex", no).get("ClientIndex").getAsString());
        tap(a, "Open Tickets");
        waitFor(a, "Ticket No " + no);
        assertTrue(visibleText(a).contains("Experience letter"));
        a.onBackPressed();
        idle();
        tap(a, "Pending Tickets");
        waitFor(a, "Ticket No. " + no);
        String screen = visibleText(a);
        assertTrue(screen, screen.contains("10 Feb, 2026") && screen.contains(TODAY)); // seeded ticket 2, entered 2026-02-10 09:30:00, and this one
        tap(a, "Printer jam");
        waitFor(a, "Ticket History");
        pick(a, R.id.action_btn, "Resolve");
        click(a, R.id.post_btn);
        seeMessage(a, mandatory());
        assertEquals(replies, server.store.where("ticketHistory", "TicketIndex", "2").size());
    }

    /** A help-desk reply whose remarks hold a percent sign is posted (the app stays up). */
    @Test
    public void aReplyWithAPercentSignInItsRemarksIsPosted() {
        int replies = server.store.where("ticketHistory", "TicketIndex", "2").size();
        MainActivity a = startLoggedIn();
        tile(a, "Help Desk");
        tap(a, "Pending Tickets");
        tap(a, "Printer jam");
        waitFor(a, "Ticket History");
        pick(a, R.id.action_btn, "Reply");
        type(a, R.id.reason_box, "Toner at 5%, replaced");
        click(a, R.id.post_btn);
        idleUntil("the reply on the server", () -> server.store.where("ticketHistory", "TicketIndex", "2").size() == replies + 1);
        assertEquals("Toner at 5%, replaced", server.store.where("ticketHistory", "TicketIndex", "2").get(replies).get("Remarks").getAsString());
    }
}
