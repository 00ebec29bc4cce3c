#!/usr/bin/env python3
"""Summarise the Kotlin errors of a Maven log.

usage: kotlin-errors.py MAVEN_LOG SRC_ROOT [ERRORS_OUT]
  - dedupes the '[ERROR] file:///...' lines (Maven prints them twice), maps target/src-included/
    back to src/main/java/, writes them to ERRORS_OUT (paths relative to the project root)
  - counts errors by kind, and groups 'Unresolved reference' by package prefix: for an import line
    the imported name's package; for R.<type>.name the resource type; otherwise the package of the
    file's import that ends in that name, else '(no import) <file package>' (a class of the same
    package, a wildcard import, or a member/extension)
"""
import collections, os, re, sys
log, src_root = sys.argv[1], sys.argv[2]
out = sys.argv[3] if len(sys.argv) > 3 else None
pat = re.compile(r'^\[ERROR\] file://(.*?\.(?:kt|java)):(\d+):(\d+) (.*)$')
errs = []
seen = set()
for line in open(log, encoding='utf-8', errors='replace'):
    m = pat.match(line.rstrip('\n'))
    if m and m.group(0) not in seen:
        seen.add(m.group(0))
        path = m.group(1)
        rel = re.sub(r'^.*?/target/src-included/', 'src/main/java/', path)
        rel = re.sub(r'^.*?/(src/(main|test)/)', r'\1', rel)
        errs.append((rel, int(m.group(2)), int(m.group(3)), m.group(4)))
errs.sort()
if out:
    with open(out, 'w') as f:
        for e in errs:
            f.write('%s:%d:%d %s\n' % e)
print('errors: %d in %d files' % (len(errs), len({e[0] for e in errs})))
kinds = collections.Counter(re.sub(r"'[^']*'", "'X'", e[3]).split(':')[0][:90] for e in errs)
print('\nby kind (top 15):')
for k, n in kinds.most_common(15):
    print('%6d  %s' % (n, k))

def file_info(rel):
    p = os.path.join(src_root, rel[len('src/main/java/'):]) if rel.startswith('src/main/java/') else rel
    try:
        lines = open(p, encoding='utf-8', errors='replace').read().splitlines()
    except OSError:
        return [], {}, ''
    imports, pkg = {}, ''
    for l in lines:
        m = re.match(r'\s*import\s+([\w.`]+)(?:\s+as\s+(\w+))?', l)
        if m:
            fq = m.group(1).replace('`', '')
            imports[m.group(2) or fq.split('.')[-1]] = fq
        m = re.match(r'\s*package\s+([\w.]+)', l)
        if m:
            pkg = m.group(1)
    return lines, imports, pkg

cache = {}
groups = collections.defaultdict(lambda: [0, set()])
for rel, ln, col, msg in errs:
    m = re.match(r"Unresolved reference '([^']+)'", msg)
    if not m:
        continue
    name = m.group(1)
    if rel not in cache:
        cache[rel] = file_info(rel)
    lines, imports, pkg = cache[rel]
    text = lines[ln - 1] if 0 < ln <= len(lines) else ''
    im = re.match(r'\s*import\s+([\w.`]+)', text)
    rm = re.search(r'\bR\.(\w+)\.\s*$', text[:col - 1])
    if rm and not im:
        key, ident = 'R.%s.* (resources not in res/ yet)' % rm.group(1), name
    elif im:
        fq = im.group(1).replace('`', '')
        parts = fq.split('.')
        prefix = '.'.join(parts[:-1]) if len(parts) > 1 else fq
        key = prefix
        ident = parts[-1]
    elif name in imports:
        fq = imports[name]
        key, ident = '.'.join(fq.split('.')[:-1]), name
    else:
        key, ident = '(no import) ' + pkg, name
    groups[key][0] += 1
    groups[key][1].add(ident)
print('\nunresolved references by package prefix (top 60): errors, distinct names, package, some names')
for key, (n, names) in sorted(groups.items(), key=lambda kv: -kv[1][0])[:int(os.environ.get("TOP", "60"))]:
    print('%6d %5d  %s  [%s]' % (n, len(names), key, ', '.join(sorted(names)[:6])))
print('\n%d unresolved-reference errors, %d package prefixes' % (sum(v[0] for v in groups.values()), len(groups)))
