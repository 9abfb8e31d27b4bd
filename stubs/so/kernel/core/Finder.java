// Stand-in for the host framework: a finder over a view's column, read from a CSV table in stubs/tables.
package so.kernel.core;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Finder
{
  private final String view;
  private final String column;
  private final List<Rule> rules = new ArrayList<>();
  private Date date;

  public Finder(String view, String column, String title)
  {
    this.view = view;
    this.column = column;
  }

  public void addRule(Rule rule)
  {
    rules.add(rule);
  }

  public void setDate(Date date)
  {
    this.date = date;
  }

  /** Opens the finder: its rules run, then it lists the column's values of the rows valid on its date. */
  public List<String> open()
  {
    for (Rule r : rules) r.apply(new KernelEvent(this, null, null));
    List<String> values = new ArrayList<>();
    for (Map<String, String> row : rows(view, date)) values.add(row.get(column));
    return values;
  }

  /** The rows of a historized table valid on a date (today when null); the folder is the property "tables". */
  public static List<Map<String, String>> rows(String table, Date on)
  {
    DateTimeFormatter format = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    LocalDate day = on == null ? LocalDate.now() : on.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    List<String> lines;
    try
    {
      lines = Files.readAllLines(Path.of(System.getProperty("tables", "stubs/tables"), table + ".csv"));
    }
    catch (IOException x)
    {
      throw new UncheckedIOException(x);
    }
    String[] names = lines.get(0).split(",");
    List<Map<String, String>> rows = new ArrayList<>();
    for (String line : lines.subList(1, lines.size()))
    {
      String[] cells = line.split(",", -1);
      Map<String, String> row = new HashMap<>();
      for (int i = 0; i < names.length; i++) row.put(names[i], cells[i]);
      String from = row.getOrDefault("VALID_FROM", ""), to = row.getOrDefault("VALID_TO", "");
      if ((from.isEmpty() || !day.isBefore(LocalDate.parse(from, format))) && (to.isEmpty() || !day.isAfter(LocalDate.parse(to, format))))
        rows.add(row);
    }
    return rows;
  }
}
